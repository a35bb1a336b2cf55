// Stand-in for the Xamarin.Forms renderer base ViewRenderer`2: a view group that lays its children
// (its native control) out over the whole renderer.
package crc643f46942d9dd1fff9;

public abstract class ViewRenderer_2
	extends android.view.ViewGroup
{
	public ViewRenderer_2 (android.content.Context context, android.util.AttributeSet attrs, int defStyle)
	{
		super (context, attrs, defStyle);
	}

	public ViewRenderer_2 (android.content.Context context, android.util.AttributeSet attrs)
	{
		super (context, attrs);
	}

	public ViewRenderer_2 (android.content.Context context)
	{
		super (context);
	}

	@Override
	protected void onLayout (boolean changed, int l, int t, int r, int b)
	{
		for (int i = 0; i < getChildCount (); i++) {
			android.view.View child = getChildAt (i);
			child.measure (MeasureSpec.makeMeasureSpec (r - l, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec (b - t, MeasureSpec.EXACTLY));
			child.layout (0, 0, r - l, b - t);
		}
	}
}
