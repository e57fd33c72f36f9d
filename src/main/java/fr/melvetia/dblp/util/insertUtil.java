/*
 * Inserts one row into a table, taking column names and values from a Data. It returns true once
 * the INSERT has executed and false when the connection reports it is not connected. Column names
 * go into the statement text, and values go in through placeholders.
 */
package fr.melvetia.dblp.util;

import fr.melvetia.dblp.db.Data;
import fr.melvetia.dblp.db.DataBase;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.List;

public class insertUtil 
{
	private DataBase connection;

	public insertUtil(DataBase connection) 
	{
		this.connection = connection;
	}

	/**
	 * For columns [name, age] and values ["x", 3], it runs "INSERT INTO t(name,age) VALUES (?,?)".
	 * The placeholders follow the value count and the names follow the column count, so the two
	 * lists must be the same size.
	 */
	public boolean insert(String tablename,Data data) throws SQLException
	{
		List<String> nomcolonne = data.getColumnList();
		List<Object> donneelist = data.getObjectList();
		if (connection.isConnected()) 
		{	
			String interrogation = getinterrogationstring(donneelist);
			String nomdescolonnes = getcolumnnamestring(nomcolonne);  
			try (PreparedStatement statement = connection.getConnection().prepareStatement("INSERT INTO " + tablename + "(" + nomdescolonnes + ") VALUES (" + interrogation + ")"))
			{
				setValues(statement,donneelist);
				statement.execute();	
			}
			return true;
		}
		return false;
	}
	
	/**
	 * Gives one "?" per value, comma-separated, e.g. three values give "?,?,?".
	 */
	private String getinterrogationstring(List<Object> donnee)
	{
		StringBuilder interrogation = new StringBuilder();
		for (int i = 0;i <= donnee.size()-1;i++)
		{
			if (interrogation.length() == 0)
				interrogation.append("?");
			else
				interrogation.append(",?");
		}
		return interrogation.toString();
	}
	
	/**
	 * Joins the names with commas and no spaces, and an empty list gives "".
	 */
	private String getcolumnnamestring(List<String> columnname)
	{
		StringBuilder columnstring = new StringBuilder();
		for (int i = 0;i <= columnname.size()-1;i++)		
		{
			if (columnstring.length() == 0)
				columnstring.append(columnname.get(i));
			else
				columnstring.append("," + columnname.get(i));
		}
		return columnstring.toString();
	}
	
	/**
	 * Binds value i-1 to placeholder i. A failed bind is printed and skipped.
	 */
	private void setValues(PreparedStatement statement,List<Object> donneelist)
	{

		for (int i = 1;i <= donneelist.size();i++)
		{
			Object donnee = donneelist.get(i-1);
			try 
			{
				statement.setObject(i,donnee);				
			} 
			catch (SQLException e) 
			{e.printStackTrace();}
		}
	}
}
