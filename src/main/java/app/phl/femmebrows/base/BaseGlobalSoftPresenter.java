package app.phl.femmebrows.base;

/**
 * Esta clase es la base para todos los presenters
 * todo presenter debe tener metodos para atash, deatach
 * y verificar si se ha conecado el acitivity o view a los presenters
 * */
public interface BaseGlobalSoftPresenter<V extends BaseView>{
    /**
     * BaseActivity calls attach in onCreate before init(), and detach in onDestroy.
     */
    void attach(V view);
    void detach();
    boolean isAttached();
}
