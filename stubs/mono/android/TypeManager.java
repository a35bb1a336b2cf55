// Stand-in for the Mono for Android runtime's TypeManager: Activate makes a Java object's managed peer,
// here a record of the managed type and of the constructor's parameter types paired with its arguments.
package mono.android;

public class TypeManager
{
	public record Peer (java.lang.String type, java.lang.String[] parameterTypes, java.lang.Object[] arguments) {}

	static final java.util.Map<java.lang.Object, Peer> peers = java.util.Collections.synchronizedMap (new java.util.WeakHashMap<java.lang.Object, Peer> ());

	public static Peer peer (java.lang.Object instance)
	{
		return peers.get (instance);
	}

	/**
	 * Only records a peer; Mono for Android's Activate instead passes these to native code that
	 * creates the managed object.
	 */
	public static void Activate (java.lang.String typeName, java.lang.String sig, java.lang.Object instance, java.lang.Object[] parameterList)
	{
		java.lang.String[] types = sig.isEmpty () ? new java.lang.String[0] : sig.split (":");
		if (types.length != parameterList.length)
			throw new java.lang.IllegalArgumentException (typeName + " has no constructor (" + sig + ") for " + parameterList.length + " arguments");
		peers.put (instance, new Peer (typeName, types, parameterList));
	}
}
