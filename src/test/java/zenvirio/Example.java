/*
 * Builds a HybridWebViewRenderer hosting a NativeWebView with a ChromeClient and a SmartAware
 * script interface, after putting into Runtime.handlers one handler per line of each wrapper's
 * __md_methods. Each handler records its arguments in got, its thread in thread and its result in
 * answered, then returns that result to the wrapper. start must run before any wrapper call, since
 * a call without a registered handler throws. WrappersTest reuses start, touch, handle and these
 * static records.
 */
package zenvirio;

// The start: under Robolectric, the Android host, it plays the managed app and joins the wrappers
// as the managed renderer does, then does what the web view and a page would, printing each input
// and what came back. Run it with: mvn -q test -Dtest=Example
@org.junit.runner.RunWith (org.robolectric.RobolectricTestRunner.class)
public class Example
{
	// The managed handlers' last arguments by n_ method, their last answer and the thread they ran on
	static final java.util.Map<java.lang.String, java.lang.Object[]> got = new java.util.concurrent.ConcurrentHashMap<> ();
	// Shared by every handler, so it holds only the most recent call's result.
	static java.lang.Object answered;
	// Lets a check tell whether a page-script call stayed on its caller's thread.
	static java.lang.Thread thread;

	final android.content.Context context = org.robolectric.RuntimeEnvironment.getApplication ();
	final HybridWebViewRenderer renderer = new HybridWebViewRenderer (context);
	final NativeWebView webView = new NativeWebView (context);
	final NativeWebView_MyGestureListener listener = new NativeWebView_MyGestureListener (renderer);
	final android.view.GestureDetector detector = new android.view.GestureDetector (context, listener);

	static void print (java.lang.Object line)
	{
		java.lang.System.out.println (line);
	}

	// The managed app: a handler for each line of a managed type's method list, printing what it
	// got and answering from it
	static void handle (java.lang.String type, java.lang.String methods, java.util.function.BiFunction<java.lang.String, java.lang.Object[], java.lang.Object> answer)
	{
		// Lines have the n_method:signature:handler shape that Runtime.register splits, so part[0]
		// is the n_ method and part[2] the handler.
		for (java.lang.String line : methods.split ("\n")) {
			java.lang.String[] part = line.split (":");
			java.lang.String method = part[0];
			// Must equal the key Runtime.register records for this line, or Runtime.invoke throws
			// for a missing handler.
			mono.android.Runtime.handlers.put ("EventsApp.Droid.Renderers." + type + ", EventsApp:" + part[2], (self, args) -> {
				got.put (method, args);
				thread = java.lang.Thread.currentThread ();
				answered = answer.apply (method, args);
				print ("  managed " + method + " got " + java.util.Arrays.toString (args) + " on " + thread.getName () + ", answers " + answered);
				return answered;
			});
		}
	}

	@org.junit.Before
	public void start ()
	{
		// Console errors answer true and other levels false, a null file-chooser callback answers
		// false, and void callbacks get null.
		handle ("ChromeClient", ChromeClient.__md_methods, (method, args) -> switch (method) {
			case "n_onConsoleMessage" -> ((android.webkit.ConsoleMessage) args[0]).messageLevel () == android.webkit.ConsoleMessage.MessageLevel.ERROR;
			case "n_onShowFileChooser" -> args[1] != null;
			case "n_getDefaultVideoPoster" -> android.graphics.Bitmap.createBitmap (16, 9, android.graphics.Bitmap.Config.ARGB_8888);
			default -> null;
		});
		// Touches on the left half of the web view are the managed side's
		handle ("NativeWebView", NativeWebView.__md_methods, (method, args) -> ((android.view.MotionEvent) args[0]).getX () < 100);
		handle ("SmartAware", SmartAware.__md_methods, (method, args) -> null);
		renderer.addView (webView);
		webView.setWebChromeClient (new ChromeClient ());
		webView.addJavascriptInterface (new SmartAware (renderer), "SmartAware");
		int width = android.view.View.MeasureSpec.makeMeasureSpec (200, android.view.View.MeasureSpec.EXACTLY), height = android.view.View.MeasureSpec.makeMeasureSpec (100, android.view.View.MeasureSpec.EXACTLY);
		renderer.measure (width, height);
		renderer.layout (0, 0, 200, 100);
		// Robolectric's WebView has no provider to take the frame that the renderer's layout gives it
		webView.setRight (200);
		webView.setBottom (100);
	}

	static android.view.MotionEvent touch (float x)
	{
		return android.view.MotionEvent.obtain (0, 0, android.view.MotionEvent.ACTION_DOWN, x, 50, 0);
	}

	@org.junit.Test
	public void run () throws java.lang.Exception
	{
		android.webkit.WebChromeClient client = webView.getWebChromeClient ();
		client.onGeolocationPermissionsShowPrompt ("https://events.example", (origin, allow, retain) -> {});
		print ("console error: " + client.onConsoleMessage (new android.webkit.ConsoleMessage ("boom", "app.js", 7, android.webkit.ConsoleMessage.MessageLevel.ERROR)));
		print ("default video poster: " + client.getDefaultVideoPoster ());
		client.onShowCustomView (new android.view.View (context), () -> {});
		client.onHideCustomView ();
		print ("file chooser without a callback: " + client.onShowFileChooser (webView, null, null));
		client.onProgressChanged (webView, 42);
		// Runs only when no child consumes the touch: at 40 the web view answers true, at 160 it
		// answers false and this takes it, so both print handled: true.
		renderer.setOnTouchListener ((view, event) -> {
			print ("  the renderer has the touch at " + event.getX ());
			return true;
		});
		for (float x : new float[] { 40, 160 })
			print ("touch at " + x + ", handled: " + renderer.dispatchTouchEvent (touch (x)));
		SmartAware bridge = (SmartAware) org.robolectric.Shadows.shadowOf (webView).getJavascriptInterface ("SmartAware");
		for (java.lang.String data : new java.lang.String[] { "{\"ticket\":7}", null }) {
			// Joined before the next call so each call's output stays in order; null data passes
			// through as is.
			java.lang.Thread page = new java.lang.Thread (() -> bridge.call (data), "page script");
			page.start ();
			page.join ();
		}
		print ("gesture detector with the renderer's listener, touch handled: " + detector.onTouchEvent (touch (40)));
		renderer.monodroidAddReference (context);
		renderer.monodroidClearReferences ();
		print ("reference " + context + " added to the renderer and cleared");
	}
}
