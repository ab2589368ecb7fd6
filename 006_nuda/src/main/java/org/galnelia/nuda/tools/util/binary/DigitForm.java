package org.galnelia.nuda.tools.util.binary;

/**
 * The 32-bit getter is spelled get32DFrom, and implementations must override that exact name.
 */
public interface DigitForm
{
    /**
     * @return 16d表記
     */
    String get16DForm();
    /**
     * @return 16d表記2進数
     */
    String get16DBinaryForm();
    /**
     * @return 32d表記
     */
    String get32DFrom();
    /**
     * @return 32d表記2進数
     */
    String get32DBinaryForm();
    /**
     * @return 64d表記
     */
    String get64DForm();
    /**
     * @return 64d表記2進数
     */
    String get64DBinaryForm();

}
