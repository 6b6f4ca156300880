package app.libversion;

import java.util.Iterator;
import java.util.Set;

public class HeartBeatInfoImpl implements HeartBeatInfo {
	public HeartBeatInfoImpl(Set<LibraryVersionInfo> set, HeartBeatController heartBeatController) {
		// Reads the name and version of every registered library
		Iterator<LibraryVersionInfo> it = set.iterator();
		// An empty set skips the loop. Otherwise both getters run once for each entry.
		while (it.hasNext()) {
			LibraryVersionInfo next = it.next();
			next.getLibraryName();
			next.getVersion();
			it.hasNext();
		}
	}
}
