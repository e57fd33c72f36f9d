/*
 * Tells whether a table holds at least one row matching either one column value (Key) or several
 * column values at once (Keys). It builds a parameterized SELECT on the connection held in the
 * field and reports whether the result has a first row. Each check returns false without touching
 * the database when the connection reports it is not connected. With Keys, the column list and the
 * value list must line up position by position, because the WHERE text and the bound values are
 * built from them separately.
 */
package fr.melvetia.dblp.util;

import fr.melvetia.dblp.db.DataBase;
import fr.melvetia.dblp.db.Key;
import fr.melvetia.dblp.db.Keys;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

public class containsUtil
{

	private DataBase connection;

	public containsUtil(DataBase connection) 
	{
		this.connection = connection;
	}

	/**
	 * Single-column check, e.g. column id and value 5 run "SELECT id FROM t WHERE id = ?" with 5
	 * bound. It is true as soon as one row exists, and try-with-resources closes the statement,
	 * and with it its ResultSet.
	 */
	public boolean contains(String tablename ,Key key) throws SQLException
	{	
		if (connection.isConnected())
		{
			try (PreparedStatement statement = connection.getConnection().prepareStatement("SELECT " + key.getColonne()  
					+ " FROM " + tablename + " WHERE " + key.getColonne() 
							+ " = ?"))
			{
				statement.setObject(1, key.getKey());
				ResultSet resultat = statement.executeQuery();
				return resultat.next();
			}
		}
		return false;
	}

	/**
	 * Multi-column check in which every condition must hold, e.g. columns [a, b] give "SELECT a,b
	 * FROM t WHERE a = ? AND b = ?".
	 */
	public boolean contains(String tablename ,Keys key) throws SQLException
	{	
		if (connection.isConnected())
		{
			try (PreparedStatement statement = connection.getConnection().prepareStatement("SELECT " + getcolumnnamestring(key.getColumnList())  
					+ " FROM " + tablename + " WHERE " + getWhereString(key.getColumnList())))
			{
				setValues(statement ,key.getObjectList());
				ResultSet resultat = statement.executeQuery();
				return resultat.next();
			}
		}
		return false;
	}

	/**
	 * Joins the names with commas and no spaces, so [a, b] gives "a,b" and an empty list gives "".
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
	 * Emits one " = ?" per column, joined by AND, so the placeholder count equals the list size
	 * that setValues then fills.
	 */
	private String getWhereString(List<String> ColumnList) 
	{
		String result = "";
		Integer index = 0;
		while(index < ColumnList.size())
		{
			if (result.length() == 0)
				result = ColumnList.get(index) + " = ?";
			else
				result = result + " AND " + ColumnList.get(index) + " = ?";
			index ++;
		}
		return result;
	}

	/**
	 * JDBC parameter indexes start at 1, so value i-1 binds to placeholder i. A failed bind is
	 * printed and the loop moves on to the next value.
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
