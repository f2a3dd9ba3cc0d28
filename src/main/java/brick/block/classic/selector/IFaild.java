package brick.block.classic.selector;

/**
 * Callback contract with a single hook, called onFaild, for a failure.
 */
public interface IFaild {
	public void onFaild();
}
