/*
 * Shows two setups of a factory-built SampleInterface paired with event listeners. case01 turns
 * auto-commit and manual transactions off and registers insert, update and delete listeners that
 * read each event's affected objects and interface bean. case02 turns both on, listens for
 * manual-transaction events, and commits or rolls back on the connection directly. Each case runs
 * insert, update and delete with empty lists.
 */
package org.galnelia.nuda.sormap.sample;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.galnelia.nuda.mapper.SQLInterfaceFactory;
import org.galnelia.nuda.mapper.event.SQLInterfaceEventListener;
import org.galnelia.nuda.mapper.event.SQLInterfaceEventProcessor;
import org.galnelia.nuda.mapper.event.implementation.DeleteEvent;
import org.galnelia.nuda.mapper.event.implementation.InsertEvent;
import org.galnelia.nuda.mapper.event.implementation.ManualTransactionEvent;
import org.galnelia.nuda.mapper.event.implementation.UpdateEvent;
import org.galnelia.nuda.mapper.helper.CommandDataPair;

public class TestMainV030 {

	public static void main(String[] args) throws Exception {
		DriverManager.getConnection("jdbc:sormap://localhost:3306/testdb?subProtocol=mysql");
	}
	
	
	public static void case01(Connection con) {
		SampleInterface intf = SQLInterfaceFactory.newInstance()
				.connection(con)
				.useAutoCommit(false)
				.useManualTransaction(false)
				.create(SampleInterface.class);
		
		// Each addEventListener call returns an object that accepts the next listener, so all
		// three are registered in one chain.
		SQLInterfaceEventProcessor.newInstance()
				.addEventListener(new SQLInterfaceEventListener<InsertEvent>() {
					
					@Override
					public void handle(InsertEvent event) {
						event.getInsertedObjects();
						event.getInterfaceBean();
					}
				}).addEventListener(new SQLInterfaceEventListener<UpdateEvent>() {
					
					@Override
					public void handle(UpdateEvent event) {
						event.getUpdatedObjects();
						event.getInterfaceBean();
						
					}
				}).addEventListener(new SQLInterfaceEventListener<DeleteEvent>() {

					@Override
					public void handle(DeleteEvent event) {
						event.getDeletedObjects();
						event.getInterfaceBean();
						
					}
				});
		
		// Empty lists are passed, so no beans are supplied to any of the three operations.
		intf.insert(new ArrayList<TestSchemeBean>());
		intf.update(new ArrayList<TestSchemeBean>());
		intf.delete(new ArrayList<TestSchemeBean>());
		
	}

	
	public void case02(Connection con) {
		SampleInterface intf = SQLInterfaceFactory.newInstance()
				.connection(con)
				.useAutoCommit(true)
				.useManualTransaction(true)
				.create(SampleInterface.class);
		
		SQLInterfaceEventProcessor.newInstance()
				.addEventListener(new SQLInterfaceEventListener<ManualTransactionEvent>() {

					@Override
					public void handle(ManualTransactionEvent event) {
						List<CommandDataPair> pair = event.pair;
						String state = event.state;
						
						// Assumes the event carries at least one command pair; an empty list makes
						// get(0) throw.
						CommandDataPair command = pair.get(0);
						command.getSqlInterfaceBean();
						command.getData();

						
					}
				});
		
		intf.insert(new ArrayList<TestSchemeBean>());
		intf.update(new ArrayList<TestSchemeBean>());
		intf.delete(new ArrayList<TestSchemeBean>());
		

		try {
			// JDBC's commit throws when auto-commit is on, so it is switched off first; a failure
			// of either call lands in the rollback branch, whose own failure is only printed.
			con.setAutoCommit(false);
			con.commit();
		} catch (SQLException e) {
			e.printStackTrace();
			
			try {
				con.rollback();
			} catch (SQLException e1) {
				e1.printStackTrace();
			}
			
		}
		
	}
}
