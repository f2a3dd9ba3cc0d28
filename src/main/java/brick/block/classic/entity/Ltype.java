package brick.block.classic.entity;

/**
 * L-shaped piece: Jtype's container and four orientations (two tall in styles 0 and 2, three tall
 * in 1 and 3), with the cells Play.createCubic writes for an L in each style.
 */
public class Ltype extends Jtype {
	public Ltype() {
		posXStyle0 = new int[] { 0, 48, 96, 0 };
		posYStyle0 = new int[] { 0, 0, 0, 48 };

		posXStyle1 = new int[] { 0, 48, 48, 48 };
		posYStyle1 = new int[] { 0, 0, 48, 96 };

		posXStyle2 = new int[] { 96, 0, 48, 96 };
		posYStyle2 = new int[] { 0, 48, 48, 48 };

		posXStyle3 = new int[] { 48, 48, 48, 96 };
		posYStyle3 = new int[] { 0, 48, 96, 96 };
	}
}
