/*
 * Holds shared colour palettes and photo-storage folders as static values, created when the class
 * is first loaded.
 */
package com.selnerio.esh.common;

import android.graphics.Color;
import android.os.Environment;

import java.io.File;

/**
 * 类描述： 静态参数类，定义了一些现成的调色板，用作全局变量
 */
public class Constants {

	/**
	 * Eleven chart colours; callers pick by index, so an index of 11 or more must wrap.
	 */
	public static final int[] chartColors = new int[]{Color.parseColor("#67b7dc"), Color.parseColor("#fdd400"),
			Color.parseColor("#84b761"), Color.parseColor("#cc4748"), Color.parseColor("#cd82ad"),
			Color.parseColor("#2f4074"), Color.parseColor("#448e4d"), Color.parseColor("#b7b83f"),
			Color.parseColor("#b9783f"),Color.parseColor("#b93e3d"),Color.parseColor("#913167")};

	/**
	 * Five accent colours.
	 */
	public static final int[] accentColors = new int[]{Color.parseColor("#3BE1C2"),Color.parseColor("#FCDD3B"),
			Color.parseColor("#FF7777"),Color.parseColor("#83b761"),Color.parseColor("#cd82ad")};

	// 相机拍摄照片存储路径
	public static final File cameraDir = new File(
			Environment.getExternalStoragePublicDirectory("eshouhou"),
			"/camera");

	// 相机拍摄照片存储路径
	public static final File jcameraDir = new File(
			Environment.getExternalStoragePublicDirectory("eshouhou"),
			"/Jcamera");

	/**
	 * The root "eshouhou" public directory itself.
	 */
	public static final File storageDir = new File(
			Environment.getExternalStoragePublicDirectory("eshouhou").getAbsolutePath()
			);

	/**
	 * A mutable shared cursor with no bounds check of its own.
	 */
	public static int colorIndex = 0;
}
