/*
 * Builds a HeartBeatInfoImpl from the LibraryVersionInfo set that the container returns, and
 * shares one HeartBeatController across all calls.
 */
package app.libversion;

import java.util.Set;

public final class HeartBeatInfoFactory implements y6.g_2 {
	public static final HeartBeatInfoFactory INSTANCE = new HeartBeatInfoFactory();

	@Override
	public final Object a(y6.d_2 container) {
		Set set = container.b(LibraryVersionInfo.class);
		// Lazily creates the shared controller with double-checked locking
		HeartBeatController controller = HeartBeatController.instance;
		if (controller == null) {
			synchronized (HeartBeatController.class) {
				controller = HeartBeatController.instance;
				if (controller == null) {
					controller = new HeartBeatController(0);
					HeartBeatController.instance = controller;
				}
			}
		}
		// A new HeartBeatInfoImpl is made on each call, but the controller is the same instance
		// every time.
		return new HeartBeatInfoImpl(set, controller);
	}
}
