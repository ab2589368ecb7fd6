/*
 * Controller command that turns auto-commit on or off and reports the current setting.
 */
package org.galnelia.nuda.mapper.helper.command;

import org.galnelia.nuda.mapper.helper.SQLInterfaceControllerCommand;

/**
 * 自動コミットのON/OFFとモードの利用の可否を設定するコマンド
 * 
 */
public interface UseAutoCommitCommand extends SQLInterfaceControllerCommand {
	void useAutoCommit(boolean useAutoCommit);
	boolean isUseAutoCommit();
}
