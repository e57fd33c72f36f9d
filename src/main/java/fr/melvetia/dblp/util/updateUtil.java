/*
 * Updates the rows whose key column equals a given value, setting the columns listed in a Data to
 * that Data's values. The SET text comes from getupdatestring. The key value is appended after the
 * new values so that every placeholder is bound in order. Nothing is run when the connection
 * reports it is not connected, or when the name and value counts differ.
 */
package fr.melvetia.dblp.util;

import fr.melvetia.dblp.db.Data;
import fr.melvetia.dblp.db.DataBase;
import fr.melvetia.dblp.db.Key;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.List;

public class updateUtil
{
	private DataBase connection;

	public updateUtil(DataBase connection) 
	{
		this.connection = connection;
	}
	

	/**
	 * On a size mismatch it prints a message and returns without touching the database. No result
	 * is reported to the caller in any case.
	 */
	public void updateObject(String tablename,Data data,Key key) throws SQLException
	{
		
		List<String> updatecolumn = data.getColumnList();
		List<Object> updateobject = data.getObjectList();
		if (updatecolumn.size() == updateobject.size())
		{
			if (connection.isConnected())
			{
				// Appending the key value after the SET values binds it to the last placeholder,
				// the one in WHERE. For example, [a, b] with [1, 2] and key id=7 runs "UPDATE t
				// SET a = ?, b = ? WHERE id = ?" bound to 1, 2, 7.
				updateobject.add(key.getKey());
				String interrogation = getupdatestring(updatecolumn);
				try (PreparedStatement statement = connection.getConnection().prepareStatement("UPDATE " + tablename + " SET " + interrogation + " WHERE " + key.getColonne() + " = ?"))
				{
					setValues(statement, updateobject);
					statement.executeUpdate();
				}
			}}
		else
			System.out.println("[DataBase] Erreur: Il faut que le nombre de String dans updatecolumn soit \ufffdquivalent au nombre d'object dans updatedobject");
	}
	
	/**
	 * Gives "a = ?, b = ?" for [a, b]. The single-column branch produces the same text the loop
	 * would, and an empty list gives "".
	 */
	public String getupdatestring(List<String> updatecolumn)
	{
		StringBuilder  columnstring = new StringBuilder();
		if(updatecolumn.size() == 1)
			columnstring.append(updatecolumn.get(0) + " = ?");
		else
			for (int i = 0;i <= updatecolumn.size()-1;i++)		
			{
				if (columnstring.length() == 0)
					columnstring.append(updatecolumn.get(i) + " = ?");
				else
					columnstring.append(", " + updatecolumn.get(i) + " = ?");
			}
		return columnstring.toString();
	}
	
	/**
	 * Binds value i-1 to placeholder i, printing any bind error and continuing with the next
	 * value.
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
