/*
 * Reads rows of a table into Data objects keyed by the requested column names. The overloads come
 * in pairs. The getObjectsfrom variants return one Data per row. The getObjectfrom variants pour
 * every row into a single Data. Each pair filters by a Keys (all equalities joined by AND), by one
 * Key, or not at all. Every method builds "SELECT [DISTINCT] [functions] columns FROM table [WHERE
 * ...]", prepares and binds it, then converts the result by column name. When the connection
 * reports it is not connected, the list variants return null and the single variants return an
 * empty Data.
 */
package fr.melvetia.dblp.util;

import fr.melvetia.dblp.db.Data;
import fr.melvetia.dblp.db.DataBase;
import fr.melvetia.dblp.db.Key;
import fr.melvetia.dblp.db.Keys;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class selectUtil 
{

	private DataBase connection;

	public selectUtil(DataBase connection) 
	{
		this.connection = connection;
	}

	/**
	 * With Keys, the WHERE text comes from the key's column list and the values from its object
	 * list, so the two must be the same size and order.
	 */
	public List<Data> getObjectsfrom(String tablename,List<String> objectcolumn,Keys key,boolean distinct,List<String> function) throws SQLException
	{	
		List<Data> objectlist = null;

		if (connection.isConnected()) 
		{
			String column = getcolumnnamestring(objectcolumn);
			String cmd;
			
			if (!distinct)
				cmd = "SELECT";
			else
				cmd = "SELECT DISTINCT";
			
			// The function entries are raw text joined with ", " and placed right after SELECT.
			// The column list follows after a single space with no comma. For example, distinct
			// true, function ["f"] and columns [a, b] give "SELECT DISTINCT f a,b".
			if (function != null && !function.isEmpty())
			{
				boolean first = true;
				for (String fun : function)
				{
					if (!first)					
						cmd = cmd + ", " + fun;						
					else
					{
						cmd = cmd + " " + fun;
						first = false;
					}
				}
			}
			if (key != null)
				cmd = cmd + " " +  column + " FROM " + tablename + " WHERE " + getWhereString(key.getColumnList());				
			else
				cmd = cmd + " " + column + " FROM " + tablename;	

			try (PreparedStatement statement = connection.getConnection().prepareStatement(cmd))
			{
				// Binding is skipped without a key, because the statement then has no
				// placeholders.
				if (key != null)
					setValues(statement,key.getObjectList());

				// Only the columns named in objectcolumn are read back, so a value produced by a
				// function entry is copied only if its result column name is also in that list.
				objectlist = convertresulttoobjects(statement.executeQuery(),objectcolumn);
			}
		}
		return objectlist;	
	}

	public Data getObjectfrom(String tablename,List<String> objectcolumn,Keys key,boolean distinct,List<String> function) throws SQLException
	{	
		// Starts as an empty Data, which is what callers get when not connected or when no row
		// matches.
		Data objectlist = new Data();

		if (connection.isConnected()) 
		{
			String column = getcolumnnamestring(objectcolumn);
			String cmd;
			
			if (!distinct)
				cmd = "SELECT";
			else
				cmd = "SELECT DISTINCT";
			
			if (function != null && !function.isEmpty())
			{
				boolean first = true;
				for (String fun : function)
				{
					if (!first)					
						cmd = cmd + ", " + fun;						
					else
					{
						cmd = cmd + " " + fun;
						first = false;
					}
				}
			}
			if (key != null)
				cmd = cmd + " " +  column + " FROM " + tablename + " WHERE " + getWhereString(key.getColumnList());				
			else
				cmd = cmd + " " + column + " FROM " + tablename;	

			try (PreparedStatement statement = connection.getConnection().prepareStatement(cmd))
			{
				if (key != null)
					setValues(statement,key.getObjectList());

				objectlist = convertresulttoobject(statement.executeQuery(),objectcolumn);
			}
		}
		return objectlist;	
	}

	/**
	 * Single-column filter, e.g. column id and value 7 add " WHERE id = ?" with 7 bound to
	 * placeholder 1.
	 */
	public List<Data> getObjectsfrom(String tablename,List<String> objectcolumn,Key key,boolean distinct,List<String> function) throws SQLException
	{	
		List<Data> objectlist = null;

		if (connection.isConnected()) 
		{
			String column = getcolumnnamestring(objectcolumn);
			String cmd;
			
			if (!distinct)
				cmd = "SELECT";
			else
				cmd = "SELECT DISTINCT";
			
			if (function != null && !function.isEmpty())
			{
				boolean first = true;
				for (String fun : function)
				{
					if (!first)					
						cmd = cmd + ", " + fun;						
					else
					{
						cmd = cmd + " " + fun;
						first = false;
					}
				}
			}
			if (key != null)
				cmd = cmd + " " +  column + " FROM " + tablename + " WHERE " + key.getColonne() + " = ?";				
			else
				cmd = cmd + " " + column + " FROM " + tablename;	

			try (PreparedStatement statement = connection.getConnection().prepareStatement(cmd))
			{
				if (key != null)
					statement.setObject(1, key.getKey());

				objectlist = convertresulttoobjects(statement.executeQuery(),objectcolumn);
			}
		}
		return objectlist;	
	}

	/**
	 * Same single-column filter as above, but every matching row is merged into one Data.
	 */
	public Data getObjectfrom(String tablename,List<String> objectcolumn,Key key,boolean distinct, List<String> function) throws SQLException
	{	
		Data objectlist = new Data();

		if (connection.isConnected()) 
		{
			String column = getcolumnnamestring(objectcolumn);
			String cmd;
			
			if (!distinct)
				cmd = "SELECT";
			else
				cmd = "SELECT DISTINCT";
			
			if (function != null && !function.isEmpty())
			{
				boolean first = true;
				for (String fun : function)
				{
					if (!first)					
						cmd = cmd + ", " + fun;						
					else
					{
						cmd = cmd + " " + fun;
						first = false;
					}
				}
			}
			if (key != null)
				cmd = cmd + " " +  column + " FROM " + tablename + " WHERE " + key.getColonne() + " = ?";				
			else
				cmd = cmd + " " + column + " FROM " + tablename;	

			try (PreparedStatement statement = connection.getConnection().prepareStatement(cmd))
			{
				if (key != null)
					statement.setObject(1, key.getKey());

				objectlist = convertresulttoobject(statement.executeQuery(),objectcolumn);
			}
		}
		return objectlist;	
	}

	/**
	 * No WHERE clause, so every row of the table, or every distinct combination when distinct is
	 * true, is converted.
	 */
	public List<Data> getObjectsfrom(String tablename,List<String> objectcolumn,boolean distinct, List<String> function) throws SQLException
	{	
		List<Data> objectlist = null;

		if (connection.isConnected()) 
		{
			String column = getcolumnnamestring(objectcolumn);
			
			String cmd;
			
			if (!distinct)
				cmd = "SELECT";
			else
				cmd = "SELECT DISTINCT";
				
			if (function != null && !function.isEmpty())
			{
				boolean first = true;
				for (String fun : function)
				{
					if (!first)					
						cmd = cmd + ", " + fun;						
					else
					{
						cmd = cmd + " " + fun;
						first = false;
					}
				}
			}
			
			cmd = cmd + " " + column + " FROM " + tablename;	

			try (PreparedStatement statement = connection.getConnection().prepareStatement(cmd))
			{
				objectlist = convertresulttoobjects(statement.executeQuery(),objectcolumn);
			}
		}
		return objectlist;	
	}

	/**
	 * Reads the whole table like the overload above, but merges every row into one returned Data.
	 */
	public Data getObjectfrom(String tablename,List<String> objectcolumn,boolean distinct, List<String> function) throws SQLException
	{	
		Data objectlist = new Data();

		if (connection.isConnected()) 
		{
			String column = getcolumnnamestring(objectcolumn);
			
			String cmd;
			
			if (!distinct)
				cmd = "SELECT";
			else
				cmd = "SELECT DISTINCT";
				
			if (function != null && !function.isEmpty())
			{
				boolean first = true;
				for (String fun : function)
				{
					if (!first)					
						cmd = cmd + ", " + fun;						
					else
					{
						cmd = cmd + " " + fun;
						first = false;
					}
				}
			}
			
			cmd = cmd + " " + column + " FROM " + tablename;	

			try (PreparedStatement statement = connection.getConnection().prepareStatement(cmd))
			{
				objectlist = convertresulttoobject(statement.executeQuery(),objectcolumn);
			}
		}
		return objectlist;	
	}

	/**
	 * Builds one Data per row by calling getObject with each requested column name. If reading
	 * fails partway, the error is printed and the rows gathered so far are returned.
	 */
	private List<Data> convertresulttoobjects(ResultSet result, List<String> objectcolumn)
	{
		List<Data> list = new ArrayList<Data>();
		try 
		{
			while(result.next())
			{
				Data data = new Data();
				for (String column : objectcolumn)
				{
					data.addObject(column, result.getObject(column));
				}
				list.add(data);
			}
		} 
		catch (SQLException e) 
		{
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * Calls addObject for every row's columns on the same Data, so with three matching rows each
	 * column name is added three times.
	 */
	private Data convertresulttoobject(ResultSet result, List<String> objectcolumn)
	{
		Data list = new Data();
		try 
		{
			while(result.next())
			{
				for (String column : objectcolumn)
				{
					list.addObject(column, result.getObject(column));
				}
			}
		} 
		catch (SQLException e) 
		{
			e.printStackTrace();
		}
		return list;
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
	 * Gives "a = ? AND b = ?" for [a, b], matching the bind order in setValues.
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
	 * Binds value i-1 to placeholder i. A failed bind is printed and the loop continues.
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
