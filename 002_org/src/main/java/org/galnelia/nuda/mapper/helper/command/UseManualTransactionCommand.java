/*
 * Controller command that turns manual transaction handling on or off and reports the setting.
 */
package org.galnelia.nuda.mapper.helper.command;

import org.galnelia.nuda.mapper.helper.SQLInterfaceControllerCommand;

/**
 * 明示的なトランザクション操作の可否を設定するコマンド
 * 
 */
public interface UseManualTransactionCommand extends SQLInterfaceControllerCommand {
	void useManualTransaction(boolean useManualTransaction);
	boolean isUseManualTransaction();
}
