/*
 * Drops a table, or deletes the rows whose columns equal given values, through the held
 * connection. Each public method returns true once the statement has executed and false when the
 * connection reports it is not connected. Errors from the database propagate as SQLException
 * rather than as false.
 */
package fr.melvetia.dblp.util;

import fr.melvetia.dblp.db.DataBase;
import fr.melvetia.dblp.db.Key;
import fr.melvetia.dblp.db.Keys;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.List;

public class deleteUtil 
{
	private DataBase connection;	

	public deleteUtil(DataBase connection) 
	{
		this.connection = connection;
	}

	public boolean deleteTable(String tablename) throws SQLException
	{
		if (connection.isConnected()) 
		{
			// The table name is placed straight into the statement text, since identifiers cannot
			// be bound as parameters.
			try (PreparedStatement statement = connection.getConnection().prepareStatement("DROP TABLE " + tablename))
			{
				statement.execute();	
			}
			return true;
		}	
		return false;
	}

	/**
	 * Returns true whether or not any row matched, because the update count from execute is never
	 * read.
	 */
	public boolean deleteLine(String tablename, Key key) throws SQLException
	{
		if (connection.isConnected()) 
		{
			try (PreparedStatement statement = connection.getConnection().prepareStatement("DELETE FROM " + tablename + " WHERE " + key.getColonne() + "=?"))
			{
				statement.setObject(1, key.getKey());
				statement.execute();	
			}
			return true;
		}
		return false;
	}

	/**
	 * Deletes only rows where every listed column equals its value, e.g. [a, b] with [1, 2] runs
	 * "DELETE FROM t WHERE a = ? AND b = ?" bound to 1 and 2. Both lists must have the same length
	 * and order.
	 */
	public boolean deleteLine(String tablename, Keys data) throws SQLException
	{
		if (connection.isConnected()) 
		{
			List<String> nomcolonne = data.getColumnList();
			List<Object> donneelist = data.getObjectList();
			
			try (PreparedStatement statement = connection.getConnection().prepareStatement("DELETE FROM " + tablename + " WHERE " + getWhereString(nomcolonne)))
			{
				setValues(statement, donneelist);
				statement.execute();	
			}
			return true;
		}
		return false;
	}

	/**
	 * Gives "a = ? AND b = ?" for [a, b], one placeholder per column.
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
	 * Binds the values in list order to placeholders 1..n, printing any bind error and continuing.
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
