// Stand-in for the Mono for Android runtime's IGCUserPeer: a Java object that keeps references alive
// for its managed peer.
package mono.android;

public interface IGCUserPeer
{
	void monodroidAddReference (java.lang.Object obj);

	void monodroidClearReferences ();
}
