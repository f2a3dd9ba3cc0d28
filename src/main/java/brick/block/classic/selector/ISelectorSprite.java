package brick.block.classic.selector;

/**
 * Callback contract with two hooks, for the normal and pressed states.
 */
public interface ISelectorSprite {
	public void onNormalState();
	public void onPressState();
}
