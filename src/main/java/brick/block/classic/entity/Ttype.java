package brick.block.classic.entity;

/**
 * T-shaped piece: Jtype's container and four orientations (two tall in styles 0 and 2, three tall
 * in 1 and 3), with the cells Play.createCubic writes for a T in each style.
 */
public class Ttype extends Jtype {
	public Ttype() {
		posXStyle0 = new int[] { 48, 0, 48, 96 };
		posYStyle0 = new int[] { 0, 48, 48, 48 };

		posXStyle1 = new int[] { 48, 48, 48, 96 };
		posYStyle1 = new int[] { 0, 48, 96, 48 };

		posXStyle2 = new int[] { 0, 48, 96, 48 };
		posYStyle2 = new int[] { 0, 0, 0, 48 };

		posXStyle3 = new int[] { 48, 48, 48, 0 };
		posYStyle3 = new int[] { 0, 48, 96, 48 };
	}
}
