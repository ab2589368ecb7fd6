/*
 * Controller command that supplies a Reserver for the container it is bound to.
 */
package org.galnelia.nuda.mapper.helper.command;

import org.galnelia.nuda.mapper.helper.SQLInterfaceControllerCommand;
import org.galnelia.nuda.mapper.reserver.Reserver;

/**
 * リザーバを取得するためのコマンド
 * 
 */
public interface GetReserverCommand extends SQLInterfaceControllerCommand {
	Reserver getReserver();
}
