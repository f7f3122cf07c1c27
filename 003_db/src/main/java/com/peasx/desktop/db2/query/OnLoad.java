/*
 * Callback through which DbLoader.load hands over the open result set just before closing it.
 */
package com.peasx.desktop.db2.query;

import java.sql.ResultSet;

public interface OnLoad {

    void result(ResultSet rs);
}
