/*
 * Inserts one entity per call: subclasses fill the superclass's statement in bind, and insert runs
 * it through executeInsert on its p field.
 */
package app.db.ipc;

import c1.f_2;

import app.db.ipc.g_2;
import app.db.ipc.k_2;

public abstract class InsertionAdapter<T> extends k_2 {
    public abstract void bind(f_2 stmt, T entity);

    public InsertionAdapter(g_2 database) {
        super(database);
    }

    public final void insert(final T entity) {
        final f_2 stmt = this.a();
        try {
            this.bind(stmt, entity);
            stmt.p.executeInsert();
        } catch (Throwable e) {
            this.c(stmt);
            throw e;
        }
        // free the shared statement again
        if (stmt == this.c) {
            this.a.set(false);
        }
    }
}
