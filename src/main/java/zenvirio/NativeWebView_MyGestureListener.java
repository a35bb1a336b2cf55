/*
 * Java peer for a managed gesture listener. With an empty method table it overrides nothing, so
 * every SimpleOnGestureListener callback keeps its default, which returns false for the boolean
 * callbacks.
 */
package zenvirio;

public class NativeWebView_MyGestureListener
	extends android.view.GestureDetector.SimpleOnGestureListener
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		mono.android.Runtime.register ("EventsApp.Droid.Renderers.NativeWebView+MyGestureListener, EventsApp", NativeWebView_MyGestureListener.class, __md_methods);
	}


	public NativeWebView_MyGestureListener ()
	{
		super ();
		mono.android.TypeManager.Activate ("EventsApp.Droid.Renderers.NativeWebView+MyGestureListener, EventsApp", "", this, new java.lang.Object[] {  });
	}

	public NativeWebView_MyGestureListener (zenvirio.HybridWebViewRenderer renderer)
	{
		super ();
		// The renderer is passed through as the managed constructor's only argument, typed as
		// HybridWebViewRenderer in the signature string.
		mono.android.TypeManager.Activate ("EventsApp.Droid.Renderers.NativeWebView+MyGestureListener, EventsApp", "EventsApp.Droid.Renderers.HybridWebViewRenderer, EventsApp", this, new java.lang.Object[] { renderer });
	}

	// References kept alive on behalf of the managed peer
	private java.util.ArrayList refList;
	@Override
	public void monodroidAddReference (java.lang.Object obj)
	{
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
