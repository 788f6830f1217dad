package com.priravo.yibaifen.model;

/**
 * The answer to an image upload: the stored file's path, relative to the server.
 */
public class TUploadImage {
	private String path;

	public String getPath() {
		return path;
	}
}
