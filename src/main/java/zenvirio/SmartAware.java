/*
 * Bridge object that page scripts can call once it is added to a WebView as a JavaScript
 * interface; call hands each string to a managed peer through n_Call. Two constructors create that
 * peer, one of them bound to a renderer.
 */
package zenvirio;

import android.webkit.JavascriptInterface;

public class SmartAware
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_Call:(Ljava/lang/String;)V:__export__\n" +
			"";
		mono.android.Runtime.register ("EventsApp.Droid.Renderers.SmartAware, EventsApp", SmartAware.class, __md_methods);
	}


	public SmartAware ()
	{
		super ();
		mono.android.TypeManager.Activate ("EventsApp.Droid.Renderers.SmartAware, EventsApp", "", this, new java.lang.Object[] {  });
	}

	public SmartAware (zenvirio.HybridWebViewRenderer renderer)
	{
		super ();
		mono.android.TypeManager.Activate ("EventsApp.Droid.Renderers.SmartAware, EventsApp", "EventsApp.Droid.Renderers.HybridWebViewRenderer, EventsApp", this, new java.lang.Object[] { renderer });
	}


	// Exposed to page scripts through the web view's JavaScript bridge
	@JavascriptInterface
	public void call (java.lang.String data)
	{
		// The WebView runs JavaScript interface methods on its own background thread, not the UI
		// thread, so the managed handler must not touch views directly.
		n_Call (data);
	}

	private native void n_Call (java.lang.String data);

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
