/*
 * Accepts only names ending in ".list", for GiftUnpacker.findPackageName.
 */
package com.fenberix.yaya.view.widget.anipng.archive;

import java.io.File;
import java.io.FilenameFilter;

final class ListFileFilter implements FilenameFilter{

	@Override
	public boolean accept(File dir, String filename) {
		return filename.endsWith(".list");
	}
	
}
