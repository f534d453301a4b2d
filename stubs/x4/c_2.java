// Stand-in for Play Core's InstallStateUpdatedListener.
package x4;

public interface c_2 {
    void a(int installStatus);
}
