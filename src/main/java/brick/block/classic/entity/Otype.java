package brick.block.classic.entity;

/**
 * Square piece: Jtype's container with four cells, two by two, in its one style, which a turn
 * keeps.
 */
public class Otype extends Jtype {
	public Otype() {
		posXStyle0 = new int[] { 0, 48, 0, 48 };
		posYStyle0 = new int[] { 0, 0, 48, 48 };
	}

	/**
	 * A square looks the same turned, so it stays in style 0.
	 */
	public void changeStyle() {
		setStyle(0);
	}
}
