/*
 * Keeps one shared gRPC channel to GameConfig.host and port. It is created on the first
 * getInstance call, with plaintext or TLS chosen by GameConfig.plaintext, so later config changes
 * don't reach the existing channel.
 */
package gamo.obf;

import io.grpc.ManagedChannel;
import io.grpc.ManagedChannelBuilder;

public class GrpcChannelManager
{
	private static volatile GrpcChannelManager instance;
	private ManagedChannel channel;

	private GrpcChannelManager()
	{
		if (GameConfig.plaintext)
			this.channel = ManagedChannelBuilder.forAddress(GameConfig.host, GameConfig.port).usePlaintext().build();
		else
			this.channel = ManagedChannelBuilder.forAddress(GameConfig.host, GameConfig.port).useTransportSecurity().build();
	}

	public static GrpcChannelManager getInstance()
	{
		if (instance == null)
		{
			synchronized (GrpcChannelManager.class)
			{
				if (instance == null)
					instance = new GrpcChannelManager();
			}
		}
		return instance;
	}


}
