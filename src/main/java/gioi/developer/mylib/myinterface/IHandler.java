package gioi.developer.mylib.myinterface;

/**
 * Work to be run on the main thread through MyLibUtil.handlerDoWork.
 */
public interface IHandler {
	public void doWork();
}
