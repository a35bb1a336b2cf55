/*
 * Checks each path through the wrappers on the tree and handlers that Example.start builds before
 * every test. Calls are judged by what the handlers recorded in Example.got, Example.answered and
 * Example.thread, and constructors by the peers TypeManager records. Those records and
 * Runtime.handlers are static, so each check reads its record right after its call.
 */
package zenvirio;

import static org.junit.Assert.*;

// Each job through the wrappers as the example joins them, with its handlers playing the managed app
@org.junit.runner.RunWith (org.robolectric.RobolectricTestRunner.class)
public class WrappersTest
{
	// Managed type names as peers record them; RENDERER is also the gesture listener's constructor
	// parameter type.
	static final java.lang.String CONTEXT = "Android.Content.Context, Mono.Android", ATTRIBUTES = "Android.Util.IAttributeSet, Mono.Android", RENDERER = "EventsApp.Droid.Renderers.HybridWebViewRenderer, EventsApp";

	final Example app = new Example ();

	@org.junit.Before
	public void start ()
	{
		// Re-registers the static handlers, undoing the clear in
		// missingOrFailingHandlerFailsTheCaller for the tests that follow.
		app.start ();
	}

	static void assertGot (java.lang.String method, java.lang.Object... arguments)
	{
		// Compares element by element with the latest arguments for that n_ method; no arguments
		// means an empty array was passed.
		assertArrayEquals (arguments, Example.got.get (method));
	}

	static void assertPeer (java.lang.Object instance, java.lang.String[] parameterTypes, java.lang.Object... arguments)
	{
		// An instance that was never activated has a null peer, so this then fails with a
		// NullPointerException.
		assertArrayEquals (parameterTypes, mono.android.TypeManager.peer (instance).parameterTypes ());
		assertArrayEquals (arguments, mono.android.TypeManager.peer (instance).arguments ());
	}

	@org.junit.Test
	public void chromeClientHandsEachCallbackToItsHandler ()
	{
		android.webkit.WebChromeClient client = app.webView.getWebChromeClient ();
		android.webkit.GeolocationPermissions.Callback permission = (origin, allow, retain) -> {};
		client.onGeolocationPermissionsShowPrompt ("https://events.example", permission);
		assertGot ("n_onGeolocationPermissionsShowPrompt", "https://events.example", permission);
		for (android.webkit.ConsoleMessage.MessageLevel level : android.webkit.ConsoleMessage.MessageLevel.values ()) {
			android.webkit.ConsoleMessage message = new android.webkit.ConsoleMessage ("boom", "app.js", 7, level);
			// Only ERROR answers true, yet every level reaches the handler with the same message
			// object.
			assertEquals (level == android.webkit.ConsoleMessage.MessageLevel.ERROR, client.onConsoleMessage (message));
			assertGot ("n_onConsoleMessage", message);
		}
		for (android.webkit.ValueCallback files : new android.webkit.ValueCallback[] { value -> {}, null }) {
			// A callback answers true and a null one false, and the null parameters pass through
			// unchanged.
			assertEquals (files != null, client.onShowFileChooser (app.webView, files, null));
			assertGot ("n_onShowFileChooser", app.webView, files, null);
		}
		assertSame (client.getDefaultVideoPoster (), Example.answered);
		android.view.View custom = new android.view.View (app.context);
		android.webkit.WebChromeClient.CustomViewCallback hidden = () -> {};
		client.onShowCustomView (custom, hidden);
		assertGot ("n_onShowCustomView", custom, hidden);
		client.onHideCustomView ();
		assertGot ("n_onHideCustomView");
		client.onProgressChanged (app.webView, 42);
		// The progress arrives boxed, and assertArrayEquals compares with equals, so Integer 42
		// matches.
		assertGot ("n_onProgressChanged", app.webView, 42);
	}

	@org.junit.Test
	public void missingOrFailingHandlerFailsTheCaller ()
	{
		mono.android.Runtime.handlers.clear ();
		// With no handlers, Runtime.invoke throws and names the handler it looked up for the bound
		// method.
		java.lang.Exception missing = assertThrows (java.lang.IllegalStateException.class, () -> app.webView.onTouchEvent (Example.touch (40)));
		assertTrue (missing.getMessage (), missing.getMessage ().contains ("GetOnTouchEvent_Landroid_view_MotionEvent_Handler"));
		java.lang.RuntimeException managed = new java.lang.RuntimeException ();
		// A throwing handler must hand the very same exception object to onTouchEvent's caller.
		Example.handle ("NativeWebView", NativeWebView.__md_methods, (method, args) -> { throw managed; });
		assertSame (managed, assertThrows (java.lang.RuntimeException.class, () -> app.webView.onTouchEvent (Example.touch (40))));
	}

	@org.junit.Test
	public void touchReachesTheRendererOnlyWhenNotConsumed ()
	{
		java.util.List<android.view.MotionEvent> reached = new java.util.ArrayList<> ();
		app.renderer.setOnTouchListener ((view, event) -> reached.add (event));
		for (android.view.MotionEvent touch : new android.view.MotionEvent[] { Example.touch (40), Example.touch (160) }) {
			// Both count as handled: 40 by the web view's handler, 160 by the renderer's listener
			// after the handler answered false, so only 160 reaches the list.
			assertTrue (app.renderer.dispatchTouchEvent (touch));
			assertGot ("n_onTouchEvent", touch);
		}
		assertEquals (1, reached.size ());
		assertEquals (160, reached.get (0).getX (), 0);
	}

	@org.junit.Test
	public void pageScriptCallReachesManagedCallOnItsThread () throws java.lang.Exception
	{
		SmartAware bridge = (SmartAware) org.robolectric.Shadows.shadowOf (app.webView).getJavascriptInterface ("SmartAware");
		for (java.lang.String data : new java.lang.String[] { "{\"ticket\":7}", null }) {
			java.lang.Thread page = new java.lang.Thread (() -> bridge.call (data));
			page.start ();
			page.join ();
			assertGot ("n_Call", data);
			// The handler ran on the page thread itself, so the bridge passes the call on
			// synchronously.
			assertSame (page, Example.thread);
		}
	}

	@org.junit.Test
	public void rendererActivatesWithTheConstructorOfItsArgumentsAndHostsItsWebView ()
	{
		android.util.AttributeSet attributes = org.robolectric.Robolectric.buildAttributeSet ().build ();
		// Each constructor must activate its peer with its own signature; the int 5 is recorded as
		// System.Int32 with its boxed value.
		assertPeer (app.renderer, new java.lang.String[] { CONTEXT }, app.context);
		assertPeer (new HybridWebViewRenderer (app.context, attributes), new java.lang.String[] { CONTEXT, ATTRIBUTES }, app.context, attributes);
		assertPeer (new HybridWebViewRenderer (app.context, attributes, 5), new java.lang.String[] { CONTEXT, ATTRIBUTES, "System.Int32, mscorlib" }, app.context, attributes, 5);
		assertEquals (RENDERER, mono.android.TypeManager.peer (app.renderer).type ());
		assertSame (app.renderer, app.webView.getParent ());
		assertEquals (200, app.webView.getMeasuredWidth ());
		assertEquals (100, app.webView.getMeasuredHeight ());
	}

	@org.junit.Test
	public void gestureListenerActivatesWithItsRendererAndServesADetector ()
	{
		assertPeer (app.listener, new java.lang.String[] { RENDERER }, app.renderer);
		// The no-argument constructor gives empty type and argument arrays, as Activate does for
		// an empty signature.
		assertPeer (new NativeWebView_MyGestureListener (), new java.lang.String[0]);
		assertFalse (app.detector.onTouchEvent (Example.touch (40)));
	}

	@org.junit.Test
	public void eachWrapperKeepsReferencesUntilCleared ()
	{
		for (mono.android.IGCUserPeer peer : new mono.android.IGCUserPeer[] { new ChromeClient (), app.renderer, app.webView, app.listener, new SmartAware () }) {
			java.lang.Object held = new java.lang.Object ();
			java.lang.ref.WeakReference<java.lang.Object> reference = new java.lang.ref.WeakReference<> (held);
			peer.monodroidAddReference (held);
			// Dropping the local leaves the peer as the only strong holder, so surviving gc shows
			// that the peer keeps it.
			held = null;
			java.lang.System.gc ();
			assertNotNull (reference.get ());
			peer.monodroidClearReferences ();
			// System.gc is only a request, so it is retried up to 20 times; the failure message
			// names the wrapper that kept its reference.
			for (int i = 0; i < 20 && reference.get () != null; i++)
				java.lang.System.gc ();
			assertNull (peer.getClass ().getName (), reference.get ());
		}
	}
}
