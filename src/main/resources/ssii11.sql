-- Esquema de la base de datos ssii11: usuarios (medicos y pacientes) de GluControl
CREATE TABLE IF NOT EXISTS usuarios (
    nombre     VARCHAR(100),
    apellidos  VARCHAR(100),
    userid     VARCHAR(100) NOT NULL PRIMARY KEY,
    password   VARCHAR(100),
    email      VARCHAR(100),
    medico     VARCHAR(100),
    googleId   VARCHAR(100),
    moodleId   INT,
    altacurso  INT,
    rolcurso   INT
);

CREATE TABLE IF NOT EXISTS evaluacion_usuarios (
    userid     VARCHAR(100) NOT NULL,
    fecha1     DATE,
    valor      INT,
    fecha2     DATE,
    fecha3     DATE,
    fecha4     DATE,
    fecha5     DATE,
    fecha6     DATE
);
