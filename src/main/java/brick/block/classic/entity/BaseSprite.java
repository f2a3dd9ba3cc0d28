/*
 * Button sprite with the same press, cancel and release rules as BaseAnimatedSprite, driven by
 * isdown in onAreaTouched. It adds a looping opacity pulse that starts each time the sprite is
 * attached to the scene. The listener set through setOnClickListenner receives onDown on each
 * press and onClick on a release after an unbroken press.
 */
package brick.block.classic.entity;

import brick.block.classic.selector.IButtonClick;
import brick.block.classic.selector.ISelectorSprite;

import com.baselib.mylog.Log;
import com.baselib.util.GameUtil;

import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Button sprite like BaseAnimatedSprite, but it also pulses its alpha once attached.
 */
public class BaseSprite extends Sprite implements ISelectorSprite{
	private String mTAG = "BaseButtonSprite";
	protected boolean isdown = false;
	protected IButtonClick btnClick;
	protected int ID;
	protected float startX, startY, distanceX, distanceY;
	public static float MIN_ACTIONMOVE = 0;
	public BaseSprite(float pX, float pY, float pWidth, float pHeight,
			ITextureRegion pTextureRegion,
			VertexBufferObjectManager pSpriteVertexBufferObject) {
		super(pX, pY, pWidth, pHeight, pTextureRegion,
				pSpriteVertexBufferObject);
		// Only the sized constructor hands the region to GameUtil.clearITextureRegion; the other
		// constructor leaves it as given.
		GameUtil.clearITextureRegion(pTextureRegion);
	}
	public BaseSprite(float pX, float pY, 
			ITextureRegion pTextureRegion,
			VertexBufferObjectManager pSpriteVertexBufferObject) {
		super(pX, pY, pTextureRegion,
				pSpriteVertexBufferObject);
	}

	public IButtonClick getOnClickListenner() {
		return btnClick;
	}

	public void setOnClickListenner(IButtonClick onClick) {
		this.btnClick = onClick;
	}

	// endless fade between full and 80% opacity
	public void animation()
	{
		// Each AlphaModifier lasts one second, so one fade down and back takes two seconds and the
		// loop repeats with no end.
		AlphaModifier mAlphaModifier1=new AlphaModifier(1, 1, 0.8f);
		AlphaModifier mAlphaModifier2=new AlphaModifier(1, 0.8f, 1);
		SequenceEntityModifier mSequenceEntityModifier=new SequenceEntityModifier(mAlphaModifier1, mAlphaModifier2);
		LoopEntityModifier mLoopEntityModifier=new LoopEntityModifier(mSequenceEntityModifier);
		this.registerEntityModifier(mLoopEntityModifier);
	}

	@Override
	public void onAttached() {
		super.onAttached();
		// Each attach registers a further loop modifier, so attaching the same sprite twice runs
		// two of them at once.
		this.animation();
		
	}

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
			final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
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
				// Being within one unit of any edge counts as outside, so the press is cancelled
				// just before the true border.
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
				// This is a release after a cancelled press: scale returns to 1 and no callback
				// runs.
				onNormalState();
				Log.e(mTAG, "don't click");
			}
		}
		// true consumes every touch reaching this area.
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
