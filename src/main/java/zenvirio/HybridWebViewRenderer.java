/*
 * Java-side peer for a managed renderer built on ViewRenderer_2. Its empty method table means it
 * overrides no Java methods, so all behaviour comes from the base class and from the managed
 * instance that each constructor activates. The three constructors mirror the standard view
 * constructors.
 */
package zenvirio;

public class HybridWebViewRenderer
	extends crc643f46942d9dd1fff9.ViewRenderer_2
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		mono.android.Runtime.register ("EventsApp.Droid.Renderers.HybridWebViewRenderer, EventsApp", HybridWebViewRenderer.class, __md_methods);
	}


	public HybridWebViewRenderer (android.content.Context context, android.util.AttributeSet attrs, int defStyle)
	{
		super (context, attrs, defStyle);
		// The type list names each argument's managed type in order, separated by colons, so
		// Context, IAttributeSet and Int32 line up with context, attrs and defStyle. defStyle is
		// boxed to Integer to fit the Object array.
		mono.android.TypeManager.Activate ("EventsApp.Droid.Renderers.HybridWebViewRenderer, EventsApp", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android:System.Int32, mscorlib", this, new java.lang.Object[] { context, attrs, defStyle });
	}

	public HybridWebViewRenderer (android.content.Context context, android.util.AttributeSet attrs)
	{
		super (context, attrs);
		mono.android.TypeManager.Activate ("EventsApp.Droid.Renderers.HybridWebViewRenderer, EventsApp", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android", this, new java.lang.Object[] { context, attrs });
	}

	public HybridWebViewRenderer (android.content.Context context)
	{
		super (context);
		mono.android.TypeManager.Activate ("EventsApp.Droid.Renderers.HybridWebViewRenderer, EventsApp", "Android.Content.Context, Mono.Android", this, new java.lang.Object[] { context });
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
