package app.core;

import app.base.BaseCore;
import app.base.CoreContract;

public abstract class AbstractCore extends BaseCore implements
		CoreContract {
	/**
	 * Private, so every subclass must chain through the int constructor.
	 */
	private AbstractCore() {
	}

	/**
	 * The argument is ignored; it only sets this constructor apart from the
	 * private one.
	 */
	public AbstractCore(int i) {
		this();
	}
	
}
