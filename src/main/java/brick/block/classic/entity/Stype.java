package brick.block.classic.entity;

/**
 * S-shaped piece: Jtype's container with two orientations, style 0 two tall and style 1 three tall,
 * with the cells Play.createCubic writes for an S in each style.
 */
public class Stype extends Jtype {
	public Stype() {
		posXStyle0 = new int[] { 48, 96, 0, 48 };
		posYStyle0 = new int[] { 0, 0, 48, 48 };

		posXStyle1 = new int[] { 0, 0, 48, 48 };
		posYStyle1 = new int[] { 0, 48, 48, 96 };
	}

	// toggles between the two orientations while there is room below
	@Override
	public void changeStyle(int typeStyle) {
		// typeStyle is the current style. The limits are 960 minus the new shape's height: 816 +
		// 144 and 864 + 96 both give 960. At the limit itself the turn is refused.
		switch (typeStyle) {
		case 0:
			if (getRecType().getY() < 816) {
				setPositionWithStyle(1);
			}
			break;
		case 1:
			if (getRecType().getY() < 864) {
				setPositionWithStyle(0);
			}
			break;
		}
	}
}
