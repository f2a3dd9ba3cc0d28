/*
 * Holds one cell's colour number, given at construction and changeable later through setmColor.
 */
package brick.block.classic.entity;

public class Cubic {
	public int mColorCubic = 0;

	public Cubic(int pMColor) {
		super();
		this.mColorCubic = pMColor;
	}

	
	public int getmColor() {
		return mColorCubic;
	}
	
	public void setmColor(int pMColor) {
		this.mColorCubic = pMColor;
	}
}
