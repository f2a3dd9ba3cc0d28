package brick.block.classic.entity;

/**
 * Z-shaped piece: Stype's container and two orientations, with the cells Play.createCubic writes
 * for a Z in each style.
 */
public class Ztype extends Stype {
	public Ztype() {
		posXStyle0 = new int[] { 0, 48, 48, 96 };
		posYStyle0 = new int[] { 0, 0, 48, 48 };

		posXStyle1 = new int[] { 48, 48, 0, 0 };
		posYStyle1 = new int[] { 0, 48, 48, 96 };
	}
}
