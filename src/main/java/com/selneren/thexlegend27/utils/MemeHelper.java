/*
 * Reads the meme asset line by line and returns one string per line, in which each tab-separated
 * field becomes its own line ending in a period. Read errors are printed and the lines read so far
 * are returned.
 */
package com.selneren.thexlegend27.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class MemeHelper {
	public static final String MEMEDATA = "data/init - MEME.tsv";

	public ArrayList<String> readInitData(Context context) throws IOException{
		BufferedReader br = null;
		String line = "";
		String csvSplitBy = "\t";
		ArrayList<String> strData = new ArrayList<String>();
		
 		try {
 
			br = new BufferedReader(new InputStreamReader( context.getAssets().open(MEMEDATA)));
			while ((line = br.readLine()) != null) {
 
			        // use tab as separator
				String[] strArray = line.split(csvSplitBy);
				String data = "";
			    for(int i = 0;i<strArray.length;i++){
			    	
			    	// The line Hi<tab>there gives "Hi.\nthere.\n", and a blank line splits to one
			    	// empty field and gives ".\n".
			    	data+=strArray[i]+".\n";
			    }

			    strData.add(data);
			    
		    }	
 		} catch (FileNotFoundException e) {
 			e.printStackTrace();
 		} catch (IOException e) {
 			e.printStackTrace();
 		} finally {
 			// The asset stream is released whether the read ended or failed.
 			if (br != null) br.close();
 		}
 		return strData;
	}
}
