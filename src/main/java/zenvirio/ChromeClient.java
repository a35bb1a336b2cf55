/*
 * Routes WebChromeClient callbacks from an Android WebView into a managed peer through the Mono
 * runtime. The static block registers seven native methods. Each override passes its arguments
 * unchanged to its native counterpart and returns whatever comes back. The constructor creates the
 * managed instance that receives those calls, and refList holds Java objects on the managed side's
 * behalf until it clears them.
 */
package zenvirio;

public class ChromeClient
	extends android.webkit.WebChromeClient
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		// Each entry is a native name, a JNI signature and a handler name, separated by colons,
		// one entry per line. For example, (Landroid/webkit/WebView;I)V reads as a WebView and an
		// int returning void, so it must match onProgressChanged's parameters exactly.
		__md_methods = 
			"n_onGeolocationPermissionsShowPrompt:(Ljava/lang/String;Landroid/webkit/GeolocationPermissions$Callback;)V:GetOnGeolocationPermissionsShowPrompt_Ljava_lang_String_Landroid_webkit_GeolocationPermissions_Callback_Handler\n" +
			"n_onConsoleMessage:(Landroid/webkit/ConsoleMessage;)Z:GetOnConsoleMessage_Landroid_webkit_ConsoleMessage_Handler\n" +
			"n_getDefaultVideoPoster:()Landroid/graphics/Bitmap;:GetGetDefaultVideoPosterHandler\n" +
			"n_onHideCustomView:()V:GetOnHideCustomViewHandler\n" +
			"n_onShowCustomView:(Landroid/view/View;Landroid/webkit/WebChromeClient$CustomViewCallback;)V:GetOnShowCustomView_Landroid_view_View_Landroid_webkit_WebChromeClient_CustomViewCallback_Handler\n" +
			"n_onShowFileChooser:(Landroid/webkit/WebView;Landroid/webkit/ValueCallback;Landroid/webkit/WebChromeClient$FileChooserParams;)Z:GetOnShowFileChooser_Landroid_webkit_WebView_Landroid_webkit_ValueCallback_Landroid_webkit_WebChromeClient_FileChooserParams_Handler\n" +
			"n_onProgressChanged:(Landroid/webkit/WebView;I)V:GetOnProgressChanged_Landroid_webkit_WebView_IHandler\n" +
			"";
		// Registration runs once, when the class is initialised, so the native methods are bound
		// before any instance can call them.
		mono.android.Runtime.register ("EventsApp.Droid.Renderers.ChromeClient, EventsApp", ChromeClient.class, __md_methods);
	}


	public ChromeClient ()
	{
		super ();
		// Activate creates the managed peer, and the empty type list matches the empty argument
		// array.
		mono.android.TypeManager.Activate ("EventsApp.Droid.Renderers.ChromeClient, EventsApp", "", this, new java.lang.Object[] {  });
	}

	@Override
	public void onGeolocationPermissionsShowPrompt (java.lang.String origin, android.webkit.GeolocationPermissions.Callback callback)
	{
		// The platform expects callback.invoke to be called to grant or deny the origin; nothing
		// here does that, so it is left to the managed handler.
		n_onGeolocationPermissionsShowPrompt (origin, callback);
	}

	private native void n_onGeolocationPermissionsShowPrompt (java.lang.String origin, android.webkit.GeolocationPermissions.Callback callback);


	@Override
	public boolean onConsoleMessage (android.webkit.ConsoleMessage message)
	{
		// Returning true tells the WebView the message was handled; the result comes straight from
		// managed code.
		return n_onConsoleMessage (message);
	}

	private native boolean n_onConsoleMessage (android.webkit.ConsoleMessage message);


	@Override
	public android.graphics.Bitmap getDefaultVideoPoster ()
	{
		return n_getDefaultVideoPoster ();
	}

	private native android.graphics.Bitmap n_getDefaultVideoPoster ();


	@Override
	public void onHideCustomView ()
	{
		n_onHideCustomView ();
	}

	private native void n_onHideCustomView ();


	@Override
	public void onShowCustomView (android.view.View view, android.webkit.WebChromeClient.CustomViewCallback callback)
	{
		n_onShowCustomView (view, callback);
	}

	private native void n_onShowCustomView (android.view.View view, android.webkit.WebChromeClient.CustomViewCallback callback);


	@Override
	public boolean onShowFileChooser (android.webkit.WebView webView, android.webkit.ValueCallback filePathCallback, android.webkit.WebChromeClient.FileChooserParams params)
	{
		// When this returns true, the platform expects filePathCallback to be called eventually,
		// with null to cancel.
		return n_onShowFileChooser (webView, filePathCallback, params);
	}

	private native boolean n_onShowFileChooser (android.webkit.WebView webView, android.webkit.ValueCallback filePathCallback, android.webkit.WebChromeClient.FileChooserParams params);


	@Override
	public void onProgressChanged (android.webkit.WebView view, int newProgress)
	{
		n_onProgressChanged (view, newProgress);
	}

	private native void n_onProgressChanged (android.webkit.WebView view, int newProgress);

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
