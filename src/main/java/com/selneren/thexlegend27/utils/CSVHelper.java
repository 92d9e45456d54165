/*
 * Turns a tab-separated asset into SQL value tuples: each line becomes one parenthesised,
 * comma-joined string that SQLiteHelper appends to an insert statement. The path constants name
 * the assets its seeding methods read.
 */
package com.selneren.thexlegend27.utils;

import android.content.Context;
import android.database.DatabaseUtils;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

// This is the class for us to get data from tsv files.

public class CSVHelper {
	public static final String SWORDDATA = "data/init - SWORD.tsv";
	public static final String QUESTDATA = "data/init - QUEST.tsv";
	public static final String ENCOUNTERDATA = "data/init - ENCOUNTER.tsv";
	public static final String MONSTERDATA = "data/init - MONSTER.tsv";
	public static final String ITEMDATA = "data/init - ITEM.tsv";
	public static final String STAGEAREADATA = "data/init - STAGEAREA.tsv";
	/**
	 * I/O errors are printed and the lines read so far are returned, so a missing asset gives an
	 * empty list; only closing the reader can throw to the caller.
	 */
	public ArrayList<String> readInitData(String csvTableName,Context context) throws IOException{
		
		BufferedReader br = null;
		String line = "";
		String csvSplitBy = "\t";
		ArrayList<String> strData = new ArrayList<String>();
		
 		try {
 
			br = new BufferedReader(new InputStreamReader( context.getAssets().open(csvTableName)));
			while ((line = br.readLine()) != null) {
 
			        // use tab as separator; each line becomes a SQL values tuple
				String[] strArray = line.split(csvSplitBy);
				String data = "(";
			    for(int i = 0;i<strArray.length;i++){
			    	
			    	if((strArray[i].equals("")) || ((!Character.isDigit(strArray[i].charAt(0)))))
			    		data+= DatabaseUtils.sqlEscapeString(strArray[i]);
			    	else
				    {
				    	data+= strArray[i];
				    }
				    if(i!=strArray.length-1)
				    	data+=",";
			    }
			    data +=")";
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
