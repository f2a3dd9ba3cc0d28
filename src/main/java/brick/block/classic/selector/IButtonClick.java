/*
 * Callback contract with two hooks: one for a click, one for press-down.
 */
package brick.block.classic.selector;

public interface IButtonClick {
	public void onClick();
	public void onDown();
}
