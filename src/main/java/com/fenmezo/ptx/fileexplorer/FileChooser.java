/*
 * Lets the user browse storage starting at /sdcard and pick a document, then returns the chosen
 * file's folder and name to the calling activity. showDirectory lists one folder, keeping
 * subfolders and files with document extensions, and turns them into rows for a list adapter.
 * Clicking a folder or back row moves currentDir and redraws the list; clicking any other row ends
 * the activity with a result. The click handler and returnSelection rely on currentDir and
 * adapter, which onCreate and showDirectory set up first.
 */
package com.fenmezo.ptx.fileexplorer;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import java.io.File;
import java.io.FileFilter;
import java.sql.Date;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import obfuscated.DeviceSpecificConfiguration;
import obfuscated.FileItem;
import obfuscated.FileListAdapter;
import com.evdaro.sdcplus.R;

public class FileChooser extends ListActivity {
	public File currentDir;
	public FileListAdapter adapter;

	/**
	 * Picks an icon key from the lowercased extension, so "Report.PDF" gets the PDF icon; a name
	 * matching no listed extension gets the "invalid format" key.
	 */
	public String fileIconFor(String filename)
	{
	  filename = filename.toLowerCase();
		if (filename.endsWith(".pdf")) {
			return "icon_media_file_pdf";
		}

		if (filename.endsWith(".docx") || filename.endsWith(".doc")) {
			return "icon_file_word";
		}
		if (filename.endsWith(".xls") || filename.endsWith(".xlsx") || filename.endsWith(".ods")) {
			return "icon_file_spreadsheet";
		}

		if(filename.endsWith(".ppt") || filename.endsWith(".pptx")) {
			return "icon_file_ppt";
		}
		return "invalid format";
	}

	public final void showDirectory(File directory) {
		final File files[] = directory.listFiles(new FileFilter() {
			@Override
			public boolean accept(File f) {
				if (f.isDirectory()) return true;
				String filename = f.getName().toLowerCase();
				return filename.endsWith(".pdf") || filename.endsWith(".docx") ||
						filename.endsWith(".doc") || filename.endsWith(".xlsx") ||
						filename.endsWith(".xls") || filename.endsWith(".ods") ||
						filename.endsWith(".odt") ||  filename.endsWith(".ppt") ||
						filename.endsWith(".pptx");
			}
		});

		setTitle("Current Dir: " + directory.getName());
		List<FileItem> dirs = new ArrayList<FileItem>();
		List<FileItem> fls  = new ArrayList<FileItem>();

		try {
			for (File file : files) {
				Date lastModDate = new Date(file.lastModified());
				DateFormat formater = DateFormat.getDateTimeInstance();
				String tDate = formater.format(lastModDate);
				if (file.isDirectory()) {
					File[] fbuf = file.listFiles(new FileFilter() {
						@Override
						public boolean accept(File f) {
							if (f.isDirectory()) return true;
							String filename = f.getName().toLowerCase();
							return filename.endsWith(".pdf") || filename.endsWith(".docx") ||
									filename.endsWith(".doc") || filename.endsWith(".xlsx") ||
									filename.endsWith(".xls") || filename.endsWith(".ods") ||
									filename.endsWith(".odt") || filename.endsWith(".ppt") ||
									filename.endsWith(".pptx");
						}
					});
					// A folder row shows how many filtered entries the child folder holds, e.g. 1
					// gives "1 item" and 3 gives "3 items"; a null listing counts as 0.
					int buf = 0;
					if (fbuf != null) {
						buf = fbuf.length;
					}
					else buf = 0;
					String num_item = String.valueOf(buf);
					if (buf == 1) num_item = num_item + " item";
					else num_item = num_item + " items";

					dirs.add(new FileItem(file.getName(),num_item,tDate, file.getAbsolutePath(),"icon_folder_directory"));
				}
				else {
					fls.add(new FileItem(file.getName(),file.length() + " Byte", tDate, file.getAbsolutePath(), fileIconFor(file.getName())));
				}
			}
		} catch (Exception e) {}

		// Folders and files are sorted separately and the files are then appended, so every folder
		// comes before every file.
		Collections.sort(dirs);
		Collections.sort(fls);
		dirs.addAll(fls);
		// A ".." row pointing to the parent goes first, except in a folder named sdcard, which
		// stops upward navigation there.
		if (!directory.getName().equalsIgnoreCase("sdcard"))
			dirs.add(0,new FileItem("..","back","",directory.getParent(),"icon_go_back_white"));

		// Only the row layout depends on touch support; the rows are the same.
		if (DeviceSpecificConfiguration.isTouchScreenSupported()) {
			adapter = new FileListAdapter(this, R.layout.file_view, dirs);
		}
		else {
			adapter = new FileListAdapter(this, R.layout.file_view_nontouch, dirs);
		}
		setListAdapter(adapter);
	}

	public final void returnSelection(FileItem fItem)
	{
		Intent intent = new Intent();
		// The returned path is currentDir, which is the folder being shown because it is set
		// before each showDirectory call in this class.
		intent.putExtra("GetPath", currentDir.toString());
		intent.putExtra("GetFileName", fItem.getName());
		setResult(RESULT_OK,intent);
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		currentDir = new File("/sdcard/");
		showDirectory(currentDir);
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		FileItem o = adapter.getItem(position);
		// Rows are told apart by icon key: folder and back rows navigate, and any other row is
		// returned as the selection.
		if(o.getIcon().equalsIgnoreCase("icon_folder_directory")
				||o.getIcon().equalsIgnoreCase("icon_go_back_white")){
			currentDir = new File(o.getPath());
			showDirectory(currentDir);
		}
		else {
			returnSelection(o);
		}
	}
}
