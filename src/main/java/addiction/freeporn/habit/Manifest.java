/*
 * Holds the C2D_MESSAGE permission name as a string constant that code can reference.
 */
package addiction.freeporn.habit;

public final class Manifest {

	@SuppressWarnings("all")
	public static final class permission {
		public static final String C2D_MESSAGE =
				
				"com.quitpornadicttion.videoporn.free.permission.C2D_MESSAGE";
	}

}
