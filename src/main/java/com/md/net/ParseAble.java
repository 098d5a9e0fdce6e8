/*
 * Receives each raw server response through parse and saves its own state on exit.
 */
package com.md.net;

public interface ParseAble {
	void parse(String data);
	void exit();
}
