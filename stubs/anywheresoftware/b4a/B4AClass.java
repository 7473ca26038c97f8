// Replacement for B4A's runtime: the base of class modules.
package anywheresoftware.b4a;

public interface B4AClass {
	abstract class ImplB4AClass implements B4AClass {
		protected BA ba;

		/** The BA of the process's current activity, or this instance's own when none is shown. */
		public BA getActivityBA() {
			BA current = ba.sharedProcessBA.activityBA == null ? null : ba.sharedProcessBA.activityBA.get();
			return current == null ? ba : current;
		}
	}
}
