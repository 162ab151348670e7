package gamo.obf;

public interface gamoan
{
    void gamob(Object response);
    void gamoa(Object error);
}
