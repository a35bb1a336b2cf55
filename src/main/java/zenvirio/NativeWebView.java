/*
 * A WebView subclass whose touch handling is delegated to a managed peer. The constructors create
 * that peer with matching argument types, and onTouchEvent is the only callback routed across. The
 * refList field keeps Java objects alive while managed code needs them.
 */
package zenvirio;

public class NativeWebView
	extends android.webkit.WebView
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onTouchEvent:(Landroid/view/MotionEvent;)Z:GetOnTouchEvent_Landroid_view_MotionEvent_Handler\n" +
			"";
		mono.android.Runtime.register ("EventsApp.Droid.Renderers.NativeWebView, EventsApp", NativeWebView.class, __md_methods);
	}


	public NativeWebView (android.content.Context context)
	{
		super (context);
		mono.android.TypeManager.Activate ("EventsApp.Droid.Renderers.NativeWebView, EventsApp", "Android.Content.Context, Mono.Android", this, new java.lang.Object[] { context });
	}

	public NativeWebView (android.content.Context context, android.util.AttributeSet attrs)
	{
		super (context, attrs);
		mono.android.TypeManager.Activate ("EventsApp.Droid.Renderers.NativeWebView, EventsApp", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android", this, new java.lang.Object[] { context, attrs });
	}

	public NativeWebView (android.content.Context context, android.util.AttributeSet attrs, int defStyle)
	{
		super (context, attrs, defStyle);
		mono.android.TypeManager.Activate ("EventsApp.Droid.Renderers.NativeWebView, EventsApp", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android:System.Int32, mscorlib", this, new java.lang.Object[] { context, attrs, defStyle });
	}


	@Override
	public boolean onTouchEvent (android.view.MotionEvent event)
	{
		// super.onTouchEvent is not called here, so scrolling and other default touch behaviour
		// happen only if the managed handler calls the base method. Its return value tells the
		// view system whether the event was consumed.
		return n_onTouchEvent (event);
	}

	private native boolean n_onTouchEvent (android.view.MotionEvent event);

	// References kept alive on behalf of the managed peer
	private java.util.ArrayList refList;
	@Override
	public void monodroidAddReference (java.lang.Object obj)
	{
		// The list is created on first use, and duplicates are kept because an ArrayList does not
		// check for them.
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	@Override
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
