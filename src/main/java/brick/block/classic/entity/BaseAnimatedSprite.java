/*
 * Touch handling in onAreaTouched works as a small state machine on isdown: a down sets it and
 * shrinks the sprite, a move past the edge clears it, and an up fires onClick only while it is
 * still set. The IButtonClick listener is optional, since each callback is null-checked.
 */
package brick.block.classic.entity;

import brick.block.classic.selector.IButtonClick;
import brick.block.classic.selector.ISelectorSprite;

import com.baselib.mylog.Log;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Tiled-sprite button that shrinks to 90% while pressed, reports onDown on press and calls onClick
 * only on a release that follows a press which never left its bounds.
 */
public class BaseAnimatedSprite extends AnimatedSprite 
												implements ISelectorSprite{
	private String mTAG = "BaseButtonSprite";
	protected boolean isdown = false;
	protected IButtonClick btnClick;
	protected int ID;
	protected float startX, startY, distanceX, distanceY;
	public static float MIN_MOVEX = 0;
	public static float MIN_MOVEY = 0;

	public BaseAnimatedSprite(float pX, float pY,
			ITiledTextureRegion pTiledTextureRegion,
			VertexBufferObjectManager pSpriteVertexBufferObject) {
		super(pX, pY, pTiledTextureRegion, pSpriteVertexBufferObject);
	}

	public IButtonClick getOnClickListenner() {
		return btnClick;
	}

	public void setOnClickListenner(IButtonClick onClick) {
		this.btnClick = onClick;
	}

	@Override
	public void onAttached() {
		super.onAttached();
	}

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
			final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		// onDown fires on every press, even one that later ends outside and never clicks.
		if (pSceneTouchEvent.isActionDown()) {
			Log.e(mTAG, "action down");
			isdown = true;
			onPressState();
			if (btnClick != null) {
				btnClick.onDown();
			}
		} else if (pSceneTouchEvent.isActionMove()) {
			// leaving the sprite's bounds while pressed cancels the press
			if (isdown
					&& (pTouchAreaLocalX < 1
							|| pTouchAreaLocalX > this.getWidth() - 1
							|| pTouchAreaLocalY < 1 || pTouchAreaLocalY > this
							.getHeight() - 1)) {
				// Local coordinates within one unit of an edge count as outside; for example, on a
				// sprite 100 wide, x = 99.5 already cancels the press.
				onNormalState();
				isdown = false;
			}
		} else if (pSceneTouchEvent.isActionUp()) {

			if (isdown) {
				Log.e(mTAG, "action up");
				isdown = false;
				onNormalState();
				Log.e(mTAG, "action up and click");
				if (btnClick != null) {
					btnClick.onClick();
				}
			} else {
				// An up without a live press only restores full scale and reports nothing.
				onNormalState();
				Log.e(mTAG, "don't click");
			}
		}
		// Returning true marks every touch on the area as handled, moves and stray ups included.
		return true;
	}

	@Override
	public void onNormalState() {
		this.setScale(1f);
	}

	@Override
	public void onPressState() {
		this.setScale(0.9f);
	}
}
