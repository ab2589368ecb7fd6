package org.galnelia.nuda.mapper.reserver;

/**
 * リザーバ
 */
public interface Reserver {
}
