package brick.block.classic.selector;

/**
 * Callback contract with a single hook for a success event.
 */
public interface ISuccess {
	public void onSuccess();
}
