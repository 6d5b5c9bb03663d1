/*
 * Holds two custom Android permission names as string constants under the nested permission class.
 */
package application.mxq.com.mxqapplication;

public final class Manifest {
	public static final class permission {
		public static final String FUIOU_PAY = "com.fuiou.permission.FUIOU_PAY";
		public static final String JPUSH_MESSAGE = "application.mxq.com.mxqapplication.permission.JPUSH_MESSAGE";
	}
}
