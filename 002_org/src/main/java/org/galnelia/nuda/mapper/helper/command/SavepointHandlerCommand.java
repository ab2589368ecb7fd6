package org.galnelia.nuda.mapper.helper.command;

import org.galnelia.nuda.mapper.helper.SQLInterfaceControllerCommand;

/**
 * セーブポイント操作用コマンド
 * 
 */
public interface SavepointHandlerCommand extends SQLInterfaceControllerCommand {
}
